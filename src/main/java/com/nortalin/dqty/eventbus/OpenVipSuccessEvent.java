package com.nortalin.dqty.eventbus;

/**
 * Posted after a VIP membership was opened; carries no data.
 */
public class OpenVipSuccessEvent {}
