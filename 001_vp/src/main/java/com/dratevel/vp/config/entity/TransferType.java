/*
 * Three transfer kinds; their declaration order fixes each ordinal value.
 */
package com.dratevel.vp.config.entity;

public enum TransferType {
	Agent, Road, Cancellation;
}
