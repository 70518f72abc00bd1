/*
 * Empty interface that declares nothing for implementers to provide.
 */
package com.lorlanex.android.service.download;

public interface IRouterDownloadService {
}
