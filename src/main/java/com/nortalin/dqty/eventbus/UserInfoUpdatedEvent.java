package com.nortalin.dqty.eventbus;

/**
 * Posted after the user's info (e.g. nickname) changed; carries no data.
 */
public class UserInfoUpdatedEvent {}
