package com.sylatro.erjilkns.entity;

/**
 * An entry of FMEntity's list.
 */
public class FMChannel {
}
