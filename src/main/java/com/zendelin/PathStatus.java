/*
 * Three path status constants, in the order FOUND, NOT_FINISHED, FINISHED.
 */
package com.zendelin;

public enum PathStatus { FOUND, NOT_FINISHED, FINISHED }
