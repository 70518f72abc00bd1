package com.zaltenex.edu.module.share.message;

/**
 * Shows the share panel.
 */
public class ShowShareEvent {
}
