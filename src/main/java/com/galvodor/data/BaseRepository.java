/*
 * Base class for model repositories: holds a shared Gson and saves a model by calling its own save
 * method.
 */
package com.galvodor.data;

import com.galvodor.model.AbsModel;
import com.google.gson.Gson;

public abstract class BaseRepository<T extends AbsModel> {

	private static final String TAG = "BaseRepository";
	protected Gson gson;

	public BaseRepository(Gson gson) {
		this.gson = gson;
	}

	public void save(T model) {
		model.save();
	}
}
