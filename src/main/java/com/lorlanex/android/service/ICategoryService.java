/*
 * Maps a numeric exam category id to its display name.
 */
package com.lorlanex.android.service;

/**
 * 考试分类信息
 */
public interface ICategoryService {

    String getCategoryName(int categoryId);
}
