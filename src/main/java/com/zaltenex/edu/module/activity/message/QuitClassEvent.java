package com.zaltenex.edu.module.activity.message;

/**
 * Leaves the class without asking.
 */
public class QuitClassEvent {
}
