/*
 * The declaration order gives the three constants the ordinal values 0, 1 and 2.
 */
package com.zenbevio.secure.async;

/**
 * 任务状态: 等待、运行中、已结束
 */
public enum Status {
    PENDING, RUNNING, FINISHED
}
