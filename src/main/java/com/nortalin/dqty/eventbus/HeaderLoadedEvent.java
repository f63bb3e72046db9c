package com.nortalin.dqty.eventbus;

/**
 * Posted when the expert arena's header has loaded; carries no data. Its tabs hear it under the
 * types they subscribe to.
 */
public class HeaderLoadedEvent extends GodHeaderDataPreparedEvent {}
