/*
 * Stands in for the live-class SDK's classroom service. The classroom only hands it on (Edu gives
 * it to the fail-handle presenter); nothing calls it.
 */
package com.zaltenex.classroom;

public class ClassRoomService {
}
