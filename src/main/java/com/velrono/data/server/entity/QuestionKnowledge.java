/*
 * Declares no fields or methods, so it carries no data of its own.
 */
package com.velrono.data.server.entity;

public class QuestionKnowledge {
}
