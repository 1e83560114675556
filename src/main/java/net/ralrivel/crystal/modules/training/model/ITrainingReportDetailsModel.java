package net.ralrivel.crystal.modules.training.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * description:培训测试结果Model
 */

public interface ITrainingReportDetailsModel extends IAeduMvpModel {
}
