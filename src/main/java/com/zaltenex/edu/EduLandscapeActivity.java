package com.zaltenex.edu;

/**
 * The classroom opened in landscape (declared landscape in the manifest).
 */
public class EduLandscapeActivity extends EduActivity {
}
