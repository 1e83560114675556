package net.ralrivel.crystal.modules.wrongtopics.entity;

/**
 * 盲点测试卡
 */
public class WrongTopicsBlindClearCardEntity {
}
