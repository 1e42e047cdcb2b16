package com.edu.aiu.pmsaiu.models;

/**
 * A user as listed by UserRes; no member of it is read.
 */
public class User {
}
