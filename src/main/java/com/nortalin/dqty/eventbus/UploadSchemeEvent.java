package com.nortalin.dqty.eventbus;

/**
 * Posted after a scheme was uploaded for review; carries no data.
 */
public class UploadSchemeEvent {}
