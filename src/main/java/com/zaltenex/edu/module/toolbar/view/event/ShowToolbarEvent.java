package com.zaltenex.edu.module.toolbar.view.event;

/**
 * The toolbar shows.
 */
public class ShowToolbarEvent {
}
