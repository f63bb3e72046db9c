package com.nortalin.dqty.eventbus;

/**
 * Posted after the custom odds setting was submitted; carries no data.
 */
public class OddsSettingChangedEvent {}
