package net.ralrivel.crystal.modules.training.model;

/**
 * description:培训测试结果Model
 */

public class TrainingReportDetailsModel implements ITrainingReportDetailsModel {
}
