/*
 * Wraps a single QuestionEntity under a question field; unlike the other entities, it is not
 * Serializable.
 */
package net.ralrivel.crystal.modules.training.entity;

public class TrainingQuestionEntity {
    private QuestionEntity question;

    public QuestionEntity getQuestion() {
        return question;
    }

    public void setQuestion(QuestionEntity question) {
        this.question = question;
    }
}
