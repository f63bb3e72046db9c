package com.nortalin.dqty.eventbus;

/**
 * Asks the scheme lists to reload; carries no data.
 */
public class SchemeListRefreshEvent {}
