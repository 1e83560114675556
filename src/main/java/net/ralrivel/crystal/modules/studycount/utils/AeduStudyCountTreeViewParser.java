/*
 * Flattens topic data into one ordered list of two-level tree elements for the subject-rate tree
 * view. For each section of each topic, the list gets one level-1 element followed directly by
 * that section's level-2 line elements. The list order is therefore the display order.
 */
package net.ralrivel.crystal.modules.studycount.utils;

import java.util.ArrayList;
import java.util.List;

import net.ralrivel.aeduui.widget.treeview.entity.AeduTreeViewElement;
import net.ralrivel.crystal.modules.studycount.entity.TopicListDataDetailsEntity;
import net.ralrivel.crystal.modules.studycount.entity.TopicListDataDetailsLineEntity;
import net.ralrivel.crystal.modules.studycount.entity.TopicListDataEntity;

public class AeduStudyCountTreeViewParser {

	@SuppressWarnings("unused")
	private static final String TAG = "=AeduStudyCountTreeViewParser=";

	/**
	 * Returns null, not an empty list, for null or empty input. Example: topic A with sections s1
	 * (lines l1, l2) and s2 (no lines), then topic B with s3 (line l3), gives s1, l1, l2, s2, s3,
	 * l3.
	 */
	public static List<AeduTreeViewElement> parser(List<TopicListDataEntity> topicListDataEntity) {
		if (topicListDataEntity == null || topicListDataEntity.size() == 0) {
			return null;
		}
		List<AeduTreeViewElement> elements = new ArrayList<AeduTreeViewElement>();
		for(int i=0;i<topicListDataEntity.size();i++){
			// The return value is ignored, because each call appends straight into elements.
			getKnowledgeTreeNodeElements(elements, topicListDataEntity.get(i));
		}
		return elements;
	}

	/**
	 * Appends to the caller's list and returns that same list. When the topic has no sections, it
	 * returns null without appending. The topic's name becomes every section's top title, and a
	 * null name becomes an empty string.
	 */
	public static List<AeduTreeViewElement> getKnowledgeTreeNodeElements(List<AeduTreeViewElement> elements, TopicListDataEntity topicListDataEntity) {
		List<TopicListDataDetailsEntity> TopicListDataDetailsEntitys = topicListDataEntity.getData();
		if (TopicListDataDetailsEntitys == null || TopicListDataDetailsEntitys.size() == 0) {
			return null;
		}
		int len = TopicListDataDetailsEntitys.size();
		for (int i = 0; i < len; i++) {
			AeduTreeViewElement sectionElement = new AeduTreeViewElement();
			TopicListDataDetailsEntity section = TopicListDataDetailsEntitys.get(i);
			// 第一层
			
			sectionElement.setId(section.getCode());
			
			sectionElement.setLevel(1);
			if(topicListDataEntity.getName()==null||topicListDataEntity.getName().isEmpty()){
				sectionElement.setTopTitle("");
			}else {
				sectionElement.setTopTitle(topicListDataEntity.getName());
			}
			sectionElement.setTitle(section.getName());
			sectionElement.setProgressRate(section.getRate());
			sectionElement.setFold(false);
			// hasChild is true exactly when the section has at least one line, which is also when
			// KnowledgeTreeParser below returns elements.
			if (section.getData()!=null&&section.getData().size()>0) {
				sectionElement.setHasChild(true);
			} else {
				sectionElement.setHasChild(false);
			}
			
			sectionElement.setHasParent(false);
			sectionElement.setParentId(null);
			elements.add(sectionElement);
			// 第二层
			List<AeduTreeViewElement> lineElements = KnowledgeTreeParser(section.getData());
			if (lineElements != null) {
				elements.addAll(lineElements);
			}
			
		}
		return elements;
	}

	/**
	 * Returns null for null or empty input, and the list allocated just above is then discarded.
	 * Parent ids come from each line's own parentCode, not from the enclosing section's code.
	 */
	private static List<AeduTreeViewElement> KnowledgeTreeParser(List<TopicListDataDetailsLineEntity> lessons) {
		List<AeduTreeViewElement> lineElements = new ArrayList<AeduTreeViewElement>();
		if (lessons == null || lessons.size() == 0) {
			return null;
		}
		int len = lessons.size();
		for (int i = 0; i < len; i++) {
			AeduTreeViewElement lineElement = new AeduTreeViewElement();
			lineElement.setParentId(lessons.get(i).getParentCode());
			lineElement.setId(lessons.get(i).getCode());
			lineElement.setLevel(2);
			lineElement.setProgressRate(lessons.get(i).getRate());
			lineElement.setTitle(lessons.get(i).getName());
			lineElement.setTopTitle("");
			lineElement.setFold(false);
			lineElement.setHasChild(false);
			lineElement.setHasParent(true);
			// Only the final line of a section gets this flag set; the other lines are left unset.
			if (i == len - 1) {
				lineElement.setLastElementOfSection(true);
			}
			lineElements.add(lineElement);
		}
		return lineElements;
	}
}
