/*
 * Empty type with no fields or methods, so its instances carry no state.
 */
package com.almevio.wmly.domain;

public class LoginInfo {
}
