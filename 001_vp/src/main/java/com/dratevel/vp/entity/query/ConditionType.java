/*
 * Comparison kinds a Condition names: equality, fuzzy match, membership, ordering.
 */
package com.dratevel.vp.entity.query;

/**
 * 查询条件类型
 *
 */
public enum ConditionType {
    Equal,
    FuzzyEqual,
    In,
    NotIn,
    Greater,
    Less,
    GreaterEqual,
    LessEqual
}
