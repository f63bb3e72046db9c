package com.nortalin.dqty.eventbus;

/**
 * Posted after a login succeeded; carries no data.
 */
public class LoginSuccess {}
