/*
 * Declares a request type with no fields or methods of its own.
 */
package com.landetec.models.network;

public class UploadFigureRequest {
}
