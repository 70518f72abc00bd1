package com.zaltenex.edu.component.message.message;

/**
 * The user asks to connect to the chat again.
 */
public class ReLoginIMEvent {
}
