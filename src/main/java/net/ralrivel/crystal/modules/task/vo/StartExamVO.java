/*
 * Maps an exam-start JSON reply into a tree of Gson-filled objects. The top-level record holds
 * flags, ids, counts and text and one Paper. Paper holds a list of PsOutputDto, and each
 * PsOutputDto holds a list of PaperQuestionList entries, each of which may carry an AnswerArea and
 * an AnswerRecord. Every field is private, with a getter and setter that only read or write it,
 * with no checks and no copying. Gson fills all fields by reflection during parsing, so callers
 * just read the result afterwards, and no state is shared between instances.
 */
package net.ralrivel.crystal.modules.task.vo;

import com.google.gson.annotations.SerializedName;

import java.util.List;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * Fields missing from the JSON keep Java defaults: false for booleans, 0 for ints and null for
 * Strings, paper and lists. A zero or false read here therefore cannot be told apart from an
 * absent key.
 */
public class StartExamVO extends BaseResponseObj {

    @SerializedName("answerPaperRecordId")
    private String answerPaperRecordId;
    @SerializedName("arrangementId")
    private String arrangementId;
    @SerializedName("arrangementName")
    private String arrangementName;
    /**
     * Gson fills boolean fields from JSON true or false, or from a string through
     * Boolean.parseBoolean. For example, "true" gives true and "yes" gives false, but a number
     * such as 1 makes the whole parse fail.
     */
    @SerializedName("banCopy")
    private boolean banCopy;
    @SerializedName("closePageAfterSubmit")
    private boolean closePageAfterSubmit;
    /**
     * Kept as plain text; no set of allowed values is checked here, so any string, or null, is
     * accepted.
     */
    @SerializedName("currentStatus")
    private String currentStatus;
    @SerializedName("delayPapersAutoGradePolicy")
    private boolean delayPapersAutoGradePolicy;
    /**
     * Gson matches the JSON key against this field, not against the accessor below, so the doubled
     * "Is" in the getter name has no effect on parsing.
     */
    @SerializedName("isEntranceExams")
    private boolean isEntranceExams;
    /**
     * The only path to the nested paper, question groups and questions; it is null when the key is
     * absent or JSON null, so callers must check it before descending.
     */
    @SerializedName("paper")
    private Paper paper;
    /**
     * Gson accepts whole JSON numbers or numeric strings here: 3 and "3" both give 3, but 2.5
     * makes the parse throw instead of truncating. No range is checked, so negatives pass.
     */
    @SerializedName("paperLayoutMode")
    private int paperLayoutMode;
    @SerializedName("paperOrder")
    private int paperOrder;
    @SerializedName("paperTime")
    private int paperTime;
    @SerializedName("paperType")
    private int paperType;
    /**
     * realpath and uploadUrl are plain Strings; nothing here checks their form, so an empty or
     * malformed value passes straight through.
     */
    @SerializedName("realpath")
    private String realpath;
    @SerializedName("resourcePackageId")
    private String resourcePackageId;
    @SerializedName("role")
    private String role;
    /**
     * Stays false both when the key is absent and when the JSON sends false.
     */
    @SerializedName("startPaperResponse")
    private boolean startPaperResponse;
    /**
     * Held as the raw text received; nothing here parses it into a time value, so comparing or
     * formatting it is up to callers.
     */
    @SerializedName("startTime")
    private String startTime;
    /**
     * Unlike the boolean flags around it, this is a String. Gson turns a JSON true into the text
     * "true" and a number into its text, so callers compare strings, not booleans.
     */
    @SerializedName("stayInPage")
    private String stayInPage;
    @SerializedName("studentTestActivityScoreId")
    private String studentTestActivityScoreId;
    @SerializedName("takePhotoInTest")
    private boolean takePhotoInTest;
    @SerializedName("tempSaveAnswer")
    private boolean tempSaveAnswer;
    /**
     * Stored independently of tempSaveAnswer; a nonzero value is kept even when that flag is
     * false, and no unit or range is enforced here.
     */
    @SerializedName("tempSaveAnswerTime")
    private int tempSaveAnswerTime;
    @SerializedName("tenant")
    private String tenant;
    @SerializedName("timeLimitEnabled")
    private boolean timeLimitEnabled;
    @SerializedName("uploadUrl")
    private String uploadUrl;
    @SerializedName("useTime")
    private int useTime;
    @SerializedName("viewStructure")
    private boolean viewStructure;

    /**
     * Like every accessor in this file, a bare field read or write: a setter accepts any value,
     * including null, and leaves the other fields untouched.
     */
    public String getAnswerPaperRecordId() {
        return answerPaperRecordId;
    }

    public void setAnswerPaperRecordId(String answerPaperRecordId) {
        this.answerPaperRecordId = answerPaperRecordId;
    }

    public String getArrangementId() {
        return arrangementId;
    }

    public void setArrangementId(String arrangementId) {
        this.arrangementId = arrangementId;
    }

    public String getArrangementName() {
        return arrangementName;
    }

    public void setArrangementName(String arrangementName) {
        this.arrangementName = arrangementName;
    }

    public boolean isBanCopy() {
        return banCopy;
    }

    public void setBanCopy(boolean banCopy) {
        this.banCopy = banCopy;
    }

    public boolean isClosePageAfterSubmit() {
        return closePageAfterSubmit;
    }

    public void setClosePageAfterSubmit(boolean closePageAfterSubmit) {
        this.closePageAfterSubmit = closePageAfterSubmit;
    }

    public String getCurrentStatus() {
        return currentStatus;
    }

    public void setCurrentStatus(String currentStatus) {
        this.currentStatus = currentStatus;
    }

    public boolean isDelayPapersAutoGradePolicy() {
        return delayPapersAutoGradePolicy;
    }

    public void setDelayPapersAutoGradePolicy(boolean delayPapersAutoGradePolicy) {
        this.delayPapersAutoGradePolicy = delayPapersAutoGradePolicy;
    }

    /**
     * The doubled prefix comes from the field itself being named isEntranceExams; only the Java
     * call site uses this name.
     */
    public boolean isIsEntranceExams() {
        return isEntranceExams;
    }

    public void setIsEntranceExams(boolean isEntranceExams) {
        this.isEntranceExams = isEntranceExams;
    }

    /**
     * Returns the stored object itself, so changes made through it alter this response's paper.
     */
    public Paper getPaper() {
        return paper;
    }

    public void setPaper(Paper paper) {
        this.paper = paper;
    }

    public int getPaperLayoutMode() {
        return paperLayoutMode;
    }

    public void setPaperLayoutMode(int paperLayoutMode) {
        this.paperLayoutMode = paperLayoutMode;
    }

    public int getPaperOrder() {
        return paperOrder;
    }

    public void setPaperOrder(int paperOrder) {
        this.paperOrder = paperOrder;
    }

    public int getPaperTime() {
        return paperTime;
    }

    public void setPaperTime(int paperTime) {
        this.paperTime = paperTime;
    }

    public int getPaperType() {
        return paperType;
    }

    public void setPaperType(int paperType) {
        this.paperType = paperType;
    }

    public String getRealpath() {
        return realpath;
    }

    public void setRealpath(String realpath) {
        this.realpath = realpath;
    }

    public String getResourcePackageId() {
        return resourcePackageId;
    }

    public void setResourcePackageId(String resourcePackageId) {
        this.resourcePackageId = resourcePackageId;
    }

    public String getRole() {
        return role;
    }

    public void setRole(String role) {
        this.role = role;
    }

    public boolean isStartPaperResponse() {
        return startPaperResponse;
    }

    public void setStartPaperResponse(boolean startPaperResponse) {
        this.startPaperResponse = startPaperResponse;
    }

    public String getStartTime() {
        return startTime;
    }

    public void setStartTime(String startTime) {
        this.startTime = startTime;
    }

    public String getStayInPage() {
        return stayInPage;
    }

    public void setStayInPage(String stayInPage) {
        this.stayInPage = stayInPage;
    }

    public String getStudentTestActivityScoreId() {
        return studentTestActivityScoreId;
    }

    public void setStudentTestActivityScoreId(String studentTestActivityScoreId) {
        this.studentTestActivityScoreId = studentTestActivityScoreId;
    }

    public boolean isTakePhotoInTest() {
        return takePhotoInTest;
    }

    public void setTakePhotoInTest(boolean takePhotoInTest) {
        this.takePhotoInTest = takePhotoInTest;
    }

    public boolean isTempSaveAnswer() {
        return tempSaveAnswer;
    }

    public void setTempSaveAnswer(boolean tempSaveAnswer) {
        this.tempSaveAnswer = tempSaveAnswer;
    }

    public int getTempSaveAnswerTime() {
        return tempSaveAnswerTime;
    }

    public void setTempSaveAnswerTime(int tempSaveAnswerTime) {
        this.tempSaveAnswerTime = tempSaveAnswerTime;
    }

    public String getTenant() {
        return tenant;
    }

    public void setTenant(String tenant) {
        this.tenant = tenant;
    }

    public boolean isTimeLimitEnabled() {
        return timeLimitEnabled;
    }

    public void setTimeLimitEnabled(boolean timeLimitEnabled) {
        this.timeLimitEnabled = timeLimitEnabled;
    }

    public String getUploadUrl() {
        return uploadUrl;
    }

    public void setUploadUrl(String uploadUrl) {
        this.uploadUrl = uploadUrl;
    }

    public int getUseTime() {
        return useTime;
    }

    public void setUseTime(int useTime) {
        this.useTime = useTime;
    }

    public boolean isViewStructure() {
        return viewStructure;
    }

    public void setViewStructure(boolean viewStructure) {
        this.viewStructure = viewStructure;
    }

    /**
     * Static nested, so Gson can build it without a StartExamVO instance; it carries paper-wide
     * counts and display flags plus the psOutputDto list.
     */
    public static class Paper {

        @SerializedName("achievementType")
        private int achievementType;
        @SerializedName("comprehensive")
        private int comprehensive;
        @SerializedName("creatorId")
        private String creatorId;
        @SerializedName("currentQuestionNum")
        private int currentQuestionNum;
        @SerializedName("difficultyDegree")
        private int difficultyDegree;
        /**
         * Stored as an int, not a boolean; the getter returns the number exactly as received, with
         * no mapping to true or false.
         */
        @SerializedName("isPrivate")
        private int isPrivate;
        @SerializedName("judgementmode")
        private int judgementmode;
        @SerializedName("lastSubmitQuestionTime")
        private int lastSubmitQuestionTime;
        @SerializedName("name")
        private String name;
        @SerializedName("number")
        private String number;
        @SerializedName("paperCategoryId")
        private String paperCategoryId;
        @SerializedName("paperForm")
        private int paperForm;
        @SerializedName("questionCategoryId")
        private String questionCategoryId;
        /**
         * A whole-number score, whereas PsOutputDto keeps totalscore and eachQuestionScore as
         * Strings, so comparing the two needs an explicit parse.
         */
        @SerializedName("score")
        private int score;
        @SerializedName("showEachScore")
        private boolean showEachScore;
        @SerializedName("showQuestionCount")
        private boolean showQuestionCount;
        @SerializedName("showTotalScore")
        private boolean showTotalScore;
        @SerializedName("usedCount")
        private int usedCount;
        /**
         * Null when the key is absent or JSON null; otherwise Gson builds a new list in JSON array
         * order. Callers must null-check before iterating.
         */
        @SerializedName("psOutputDto")
        private List<PsOutputDto> psOutputDto;
        /**
         * The same null rule applies; a JSON null inside the array becomes a null element, so each
         * code may also need a check.
         */
        @SerializedName("questionCategoryItemCodes")
        private List<String> questionCategoryItemCodes;

        public int getAchievementType() {
            return achievementType;
        }

        public void setAchievementType(int achievementType) {
            this.achievementType = achievementType;
        }

        public int getComprehensive() {
            return comprehensive;
        }

        public void setComprehensive(int comprehensive) {
            this.comprehensive = comprehensive;
        }

        public String getCreatorId() {
            return creatorId;
        }

        public void setCreatorId(String creatorId) {
            this.creatorId = creatorId;
        }

        public int getCurrentQuestionNum() {
            return currentQuestionNum;
        }

        public void setCurrentQuestionNum(int currentQuestionNum) {
            this.currentQuestionNum = currentQuestionNum;
        }

        public int getDifficultyDegree() {
            return difficultyDegree;
        }

        public void setDifficultyDegree(int difficultyDegree) {
            this.difficultyDegree = difficultyDegree;
        }

        public int getIsPrivate() {
            return isPrivate;
        }

        public void setIsPrivate(int isPrivate) {
            this.isPrivate = isPrivate;
        }

        public int getJudgementmode() {
            return judgementmode;
        }

        public void setJudgementmode(int judgementmode) {
            this.judgementmode = judgementmode;
        }

        public int getLastSubmitQuestionTime() {
            return lastSubmitQuestionTime;
        }

        public void setLastSubmitQuestionTime(int lastSubmitQuestionTime) {
            this.lastSubmitQuestionTime = lastSubmitQuestionTime;
        }

        public String getName() {
            return name;
        }

        public void setName(String name) {
            this.name = name;
        }

        public String getNumber() {
            return number;
        }

        public void setNumber(String number) {
            this.number = number;
        }

        public String getPaperCategoryId() {
            return paperCategoryId;
        }

        public void setPaperCategoryId(String paperCategoryId) {
            this.paperCategoryId = paperCategoryId;
        }

        public int getPaperForm() {
            return paperForm;
        }

        public void setPaperForm(int paperForm) {
            this.paperForm = paperForm;
        }

        public String getQuestionCategoryId() {
            return questionCategoryId;
        }

        public void setQuestionCategoryId(String questionCategoryId) {
            this.questionCategoryId = questionCategoryId;
        }

        public int getScore() {
            return score;
        }

        public void setScore(int score) {
            this.score = score;
        }

        public boolean isShowEachScore() {
            return showEachScore;
        }

        public void setShowEachScore(boolean showEachScore) {
            this.showEachScore = showEachScore;
        }

        public boolean isShowQuestionCount() {
            return showQuestionCount;
        }

        public void setShowQuestionCount(boolean showQuestionCount) {
            this.showQuestionCount = showQuestionCount;
        }

        public boolean isShowTotalScore() {
            return showTotalScore;
        }

        public void setShowTotalScore(boolean showTotalScore) {
            this.showTotalScore = showTotalScore;
        }

        public int getUsedCount() {
            return usedCount;
        }

        public void setUsedCount(int usedCount) {
            this.usedCount = usedCount;
        }

        /**
         * Returns the live list, so adding or removing entries through it changes this Paper.
         */
        public List<PsOutputDto> getPsOutputDto() {
            return psOutputDto;
        }

        public void setPsOutputDto(List<PsOutputDto> psOutputDto) {
            this.psOutputDto = psOutputDto;
        }

        public List<String> getQuestionCategoryItemCodes() {
            return questionCategoryItemCodes;
        }

        public void setQuestionCategoryItemCodes(List<String> questionCategoryItemCodes) {
            this.questionCategoryItemCodes = questionCategoryItemCodes;
        }

        /**
         * One element of the psOutputDto array. level and parentId are kept as received, and
         * nothing here links entries by parentId, so any nesting must be rebuilt by callers from
         * the flat list.
         */
        public static class PsOutputDto {

            @SerializedName("id")
            private String id;
            /**
             * The field is named isSameScore, so its accessors carry a doubled "Is"; Gson reads
             * the field and ignores these names.
             */
            @SerializedName("isSameScore")
            private boolean isSameScore;
            @SerializedName("level")
            private int level;
            @SerializedName("name")
            private String name;
            @SerializedName("parentId")
            private String parentId;
            /**
             * An int held beside the String eachQuestionScore; the two are filled from separate
             * keys and never checked against each other.
             */
            @SerializedName("realEachScore")
            private int realEachScore;
            @SerializedName("sequence")
            private int sequence;
            /**
             * A String alongside the int sequence; each comes from its own key, and no check makes
             * them agree.
             */
            @SerializedName("sequencenumber")
            private String sequencenumber;
            @SerializedName("totalquestion")
            private int totalquestion;
            /**
             * Kept as text, so a value such as "2.5" survives without loss, which an int field
             * could not hold; a caller converting it must handle non-numeric text.
             */
            @SerializedName("totalscore")
            private String totalscore;
            @SerializedName("usedsequence")
            private String usedsequence;
            @SerializedName("eachQuestionScore")
            private String eachQuestionScore;
            /**
             * Null when absent; otherwise the entries in JSON order, each parsed as a
             * PaperQuestionList.
             */
            @SerializedName("paperQuestionList")
            private List<PaperQuestionList> paperQuestionList;

            public String getId() {
                return id;
            }

            public void setId(String id) {
                this.id = id;
            }

            public boolean isIsSameScore() {
                return isSameScore;
            }

            public void setIsSameScore(boolean isSameScore) {
                this.isSameScore = isSameScore;
            }

            public int getLevel() {
                return level;
            }

            public void setLevel(int level) {
                this.level = level;
            }

            public String getParentId() {
                return parentId;
            }

            public void setParentId(String parentId) {
                this.parentId = parentId;
            }

            public int getRealEachScore() {
                return realEachScore;
            }

            public void setRealEachScore(int realEachScore) {
                this.realEachScore = realEachScore;
            }

            public int getSequence() {
                return sequence;
            }

            public void setSequence(int sequence) {
                this.sequence = sequence;
            }

            public String getSequencenumber() {
                return sequencenumber;
            }

            public void setSequencenumber(String sequencenumber) {
                this.sequencenumber = sequencenumber;
            }

            public int getTotalquestion() {
                return totalquestion;
            }

            public void setTotalquestion(int totalquestion) {
                this.totalquestion = totalquestion;
            }

            public String getTotalscore() {
                return totalscore;
            }

            public void setTotalscore(String totalscore) {
                this.totalscore = totalscore;
            }

            public String getUsedsequence() {
                return usedsequence;
            }

            public void setUsedsequence(String usedsequence) {
                this.usedsequence = usedsequence;
            }

            public String getEachQuestionScore() {
                return eachQuestionScore;
            }

            public void setEachQuestionScore(String eachQuestionScore) {
                this.eachQuestionScore = eachQuestionScore;
            }

            public String getName() {
                return name;
            }

            public void setName(String name) {
                this.name = name;
            }

            public List<PaperQuestionList> getPaperQuestionList() {
                return paperQuestionList;
            }

            public void setPaperQuestionList(List<PaperQuestionList> paperQuestionList) {
                this.paperQuestionList = paperQuestionList;
            }

            /**
             * Each instance is one element of its parent's paperQuestionList array; it is static
             * nested so Gson can create it on its own.
             */
            public static class PaperQuestionList {

                @SerializedName("answerMode")
                private String answerMode;
                /**
                 * Spelled judgmentMode to match this level's JSON key, unlike Paper.judgementmode.
                 */
                @SerializedName("judgmentMode")
                private int judgmentMode;
                @SerializedName("questionId")
                private String questionId;
                @SerializedName("questiontypename")
                private String questiontypename;
                @SerializedName("score")
                private int score;
                @SerializedName("sequence")
                private int sequence;
                @SerializedName("sequenceNumber")
                private String sequenceNumber;
                /**
                 * Stored verbatim; nothing here decodes, trims or shortens it.
                 */
                @SerializedName("stem")
                private String stem;
                /**
                 * Null when the answerArea key is absent or JSON null.
                 */
                @SerializedName("answerArea")
                private AnswerArea answerArea;
                @SerializedName("answerRecord")
                private AnswerRecord answerRecord;
                /**
                 * Uses the same JSON key as PsOutputDto.usedsequence but is a separate field, so
                 * each level keeps its own value.
                 */
                @SerializedName("usedsequence")
                private String usedsequence;

                public AnswerArea getAnswerArea() {
                    return answerArea;
                }

                public void setAnswerArea(AnswerArea answerArea) {
                    this.answerArea = answerArea;
                }

                public String getAnswerMode() {
                    return answerMode;
                }

                public void setAnswerMode(String answerMode) {
                    this.answerMode = answerMode;
                }

                public AnswerRecord getAnswerRecord() {
                    return answerRecord;
                }

                public void setAnswerRecord(AnswerRecord answerRecord) {
                    this.answerRecord = answerRecord;
                }

                public int getJudgmentMode() {
                    return judgmentMode;
                }

                public void setJudgmentMode(int judgmentMode) {
                    this.judgmentMode = judgmentMode;
                }

                public String getQuestionId() {
                    return questionId;
                }

                public void setQuestionId(String questionId) {
                    this.questionId = questionId;
                }

                public String getQuestiontypename() {
                    return questiontypename;
                }

                public void setQuestiontypename(String questiontypename) {
                    this.questiontypename = questiontypename;
                }

                public int getScore() {
                    return score;
                }

                public void setScore(int score) {
                    this.score = score;
                }

                public int getSequence() {
                    return sequence;
                }

                public void setSequence(int sequence) {
                    this.sequence = sequence;
                }

                public String getSequenceNumber() {
                    return sequenceNumber;
                }

                public void setSequenceNumber(String sequenceNumber) {
                    this.sequenceNumber = sequenceNumber;
                }

                public String getStem() {
                    return stem;
                }

                public void setStem(String stem) {
                    this.stem = stem;
                }

                public String getUsedsequence() {
                    return usedsequence;
                }

                public void setUsedsequence(String usedsequence) {
                    this.usedsequence = usedsequence;
                }

                public static class AnswerArea {

                    public static class OptionList {
                    }
                }

                public static class AnswerRecord {
                }
            }
        }
    }
}
