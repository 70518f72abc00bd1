package com.velrono.data.server.gson;

public class DoubleSkipAnnotation {
}
