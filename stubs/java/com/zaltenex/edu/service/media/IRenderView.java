/*
 * Stands in for the live-class media engine's render view type (a view a stream is drawn into);
 * see MediaService.
 */
package com.zaltenex.edu.service.media;

public interface IRenderView {
}
