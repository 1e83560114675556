package net.ralrivel.crystal.modules.wrongtopics.entity;

/**
 * 盲点巩固信息
 */
public class WrongTopicsCompleteEntity {
}
