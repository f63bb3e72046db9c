package com.nortalin.dqty.eventbus;

/**
 * Posted when the expert arena's header has loaded; carries no data.
 */
public class HeaderLoadedEvent {}
