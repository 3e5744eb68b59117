/*
 * Configuration categories as enum constants; ordinal values follow declaration order, so
 * inserting a constant shifts those after it.
 */
package com.dratevel.vp.config.entity;

public enum ConfType {
  Normal, Skill, Connector, ENVType, TTS, AG, ActionType, Transfer, TransferType, Language,ToAgentReason,BusinessType, CustomerType,FunctionType,CallRule,IVRNodeMap, TransIVRNodeMap,Fax
  
}
