package com.lorlanex.android.tiku.data.home.reponse;

/**
 * The home page API.
 */
public interface IHomeApi {
}
