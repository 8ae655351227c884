package com.galvalia.c2v.common.dto;

/**
 * 语言DTO
 */
public class Lang {

	/** the language name */
	private String langName;

	/** 1 when this language is selected */
	private int selected;

	public String getLangName() {
		return langName;
	}

	public void setLangName(String langName) {
		this.langName = langName;
	}

	public int getSelected() {
		return selected;
	}

	public void setSelected(int selected) {
		this.selected = selected;
	}
}
