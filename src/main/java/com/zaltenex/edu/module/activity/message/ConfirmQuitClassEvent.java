package com.zaltenex.edu.module.activity.message;

/**
 * The user wants to leave the class: the classroom asks to confirm.
 */
public class ConfirmQuitClassEvent {
}
