package com.sytatia.botlib;

/**
 * Content of a message. Each content type has its subclass; MessageManager stores a content as
 * the JSON of its subclass and BotLibClient reads the server's content the same way.
 */
public abstract class MessageContent {
}
