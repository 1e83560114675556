package net.ralrivel.crystal.modules.wrongtopics.entity;

/**
 * 盲点测试
 */
public class WrongtopicsClearBlindPointEntity {
}
