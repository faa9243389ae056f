/*
 * Serializable pair of strings, hotline and weichatCode, each read and written only through its
 * plain accessors.
 */
package app.teacher.code.modules.data.entity;

import java.io.Serializable;

public class HotlineEntity implements Serializable{

	private String hotline;
	/**
	 * This field is spelled weichatCode, unlike the wechatCode fields elsewhere, so its accessor
	 * names differ too.
	 */
	private String weichatCode;
	public String getHotline() {
		return hotline;
	}
	public void setHotline(String hotline) {
		this.hotline = hotline;
	}
	public String getWeichatCode() {
		return weichatCode;
	}
	public void setWeichatCode(String weichatCode) {
		this.weichatCode = weichatCode;
	}
	
	
}
