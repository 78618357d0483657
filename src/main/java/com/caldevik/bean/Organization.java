/*
 * Serializable type with no fields beyond its serial version, so it carries no data.
 */
package com.caldevik.bean;

import java.io.Serializable;

/**
 * 组织机构
 */
public class Organization implements Serializable {
    private static final long serialVersionUID = 1L;
}
