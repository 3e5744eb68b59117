/*
 * Splits one Conf value into skill name, group id and type id, each trimmed; the Conf key is not
 * kept.
 */
package com.dratevel.vp.config.entity.view;

import com.dratevel.vp.config.entity.Conf;

/**
 * 技能组配置(ConfType.Skill)。Key为技能组编号，Value为"名称,GroupId,TypeId"
 */
public class SkillView {

	private String name;
	private String groupId;
	private String typeId;

	public SkillView(Conf conf) {
		// The three appended commas make indexes 0 to 2 exist even for short values. Missing
		// fields become empty strings, and extra fields are dropped.
		String[] values = (conf.getValue() + ",,,").split(",", -1);
		this.name = values[0].trim();
		this.groupId = values[1].trim();
		this.typeId = values[2].trim();
	}

	public String getName() {
		return name;
	}
	public String getGroupId() {
		return groupId;
	}
	public String getTypeId() {
		return typeId;
	}
}
