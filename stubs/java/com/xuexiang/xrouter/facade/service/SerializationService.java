// Stand-in for XRouter's SerializationService (com.xuexiang:xrouter is not served here): the object (de)serializer service type.
package com.xuexiang.xrouter.facade.service;

/**
 * Service type the generated injectors look up for object arguments; none is registered in this app.
 */
public interface SerializationService {
}
