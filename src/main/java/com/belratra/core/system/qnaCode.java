package com.belratra.core.system;

/** QnA 항목 (DBConnection 의 qnaLists 필드 타입으로만 쓰인다) */
public class qnaCode {
}
