/*
 * Declares no fields or methods, so an instance carries nothing but its type.
 */
package com.fentetec.hbpay.entity;

public class BankValidationResponseDTO {
}
