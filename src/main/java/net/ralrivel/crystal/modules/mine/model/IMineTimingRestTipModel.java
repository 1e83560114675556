package net.ralrivel.crystal.modules.mine.model;

import net.ralrivel.aedu.mvp.IAeduMvpModel;

/**
 * 描述：定时休息提示信息model
 */
public interface IMineTimingRestTipModel extends IAeduMvpModel{
}
