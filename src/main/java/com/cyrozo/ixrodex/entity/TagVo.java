package com.cyrozo.ixrodex.entity;

/**
 * A tag of an agenda content, with the colour it is shown in.
 */
public class TagVo {
    public String id;
    public String name;
    public String color;
}
