/*
 * Type with no members at all; an instance holds nothing to read or set.
 */
package com.almevio.wmly.domain;

public class UserInfo {
}
