package com.nortalin.dqty.eventbus;

/**
 * Posted when the expert arena's header data is ready; carries no data.
 */
public class GodHeaderDataPreparedEvent extends ReservedEventD {}
