package net.ralrivel.crystal.modules.studycount.entity;

import net.ralrivel.crystal.http.BaseResponseObj;

/**
 * Reply of the student grades request. The app reads nothing beyond the envelope.
 */
public class MineStudyCountGradesEntity extends BaseResponseObj {

}
