/*
 * Extends ResultUtils with a Stub data object that holds the KindEntity list one level down, so
 * the list is read as getData().getList().
 */
package app.teacher.code.modules.data.entity;

import app.teacher.code.datasource.entity.KindEntity;

import java.util.List;

public class KindEntityResults extends ResultUtils
{	
    private Stub data;
    
	public Stub getData() {
		return data;
	}

	public void setData(Stub data) {
		this.data = data;
	}

	public static class Stub
	{
		/**
		 * The list is public as well as having accessors, so it can be set either way. It starts
		 * null.
		 */
		public List<KindEntity> list;
		public List<KindEntity> getList() {
			return list;
		}
		public void setList(List<KindEntity> list) {
			this.list = list;
		}
		
	}
	
}
