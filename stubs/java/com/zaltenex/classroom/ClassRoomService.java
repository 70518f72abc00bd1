/*
 * Stands in for the live-class SDK's classroom service (the room's session on the live servers).
 * The classroom only hands it on (to the fail-handle module); in process it holds nothing.
 */
package com.zaltenex.classroom;

public class ClassRoomService {
}
