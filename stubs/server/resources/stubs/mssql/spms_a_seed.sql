-- Stand-in for Microsoft SQL Server: seed rows of site database spms_a (site S01, 창원 1공장).

insert into syusr01t values
    ('kim',        N'김철수', 'S01', '',             'Y'),
    ('lee',        N'이영희', 'S01', 'old-token-lee', 'Y'),
    ('park',       N'박민수', 'S01', '',             'Y'),
    ('admin_user', N'관리자', 'S01', '',             'Y');

insert into bicod01t values
    ('003', '01', N'설비고장', '1', 1),
    ('003', '02', N'자재부족', '1', 2),
    ('003', '03', N'품질이상', '1', 3),
    ('003', '09', N'기타호출', '0', 9),
    ('110', '1001', N'김철수', '1', 1),
    ('110', '1002', N'이영희', '1', 2),
    ('110', '1003', N'박민수', '1', 3),
    ('110', '1004', N'최지훈', '0', 4),
    ('350', '10', N'절단', '1', 1),
    ('350', '20', N'가공', '1', 2),
    ('350', '30', N'용접', '1', 3),
    ('350', '40', N'조립', '1', 4),
    ('351', '1', N'설계', '1', 1),
    ('351', '2', N'제작', '1', 2),
    ('351', '3', N'검사', '1', 3);

insert into sycfg01t values ('TEMPER_CNT', N'온도컨트롤러 개수', 4, null);

insert into sypgm01t values
    ('m_pmmu100', N'작업실적등록', '1', '2', 10, 'Y'),
    ('m_pmmu200', N'작업일지등록', '1', '2', 20, 'Y'),
    ('m_pmmr900', N'제작공정현황', '1', '2', 30, 'Y'),
    ('m_pmmr800', N'설비가동현황', '1', '2', 40, 'Y'),
    ('m_pmmu300', N'자재입고등록', '1', '2', 50, 'Y'),
    ('w_pmmu100', N'작업실적관리', '2', '2', 10, 'Y');

insert into syaut01t values
    ('kim', 'm_pmmu100', '01'), ('kim', 'm_pmmu200', '02'), ('kim', 'm_pmmr900', '01'), ('kim', 'm_pmmr800', '01'),
    ('lee', 'm_pmmu100', '01'), ('lee', 'm_pmmr900', '01'),
    ('admin_user', 'm_pmmu100', '02'), ('admin_user', 'm_pmmu200', '02'), ('admin_user', 'm_pmmr900', '02'),
    ('admin_user', 'm_pmmr800', '02'), ('admin_user', 'm_pmmu300', '02');

insert into bicst01t values
    ('C001', N'한국기계(주)'),
    ('C002', N'대성산업(주)'),
    ('C003', N'동양정밀');

insert into pmpjt01t values
    ('P2401', N'유압프레스 금형 제작', 'S01', 'C001', '1'),
    ('P2402', N'컨베이어 프레임 제작', 'S01', 'C002', '1'),
    ('P2310', N'자동차 부품 지그',     'S01', 'C003', '9');

insert into pmpjt02t values
    ('P2401', 'IT-1001', N'상형 다이',     '20', 'SKD11', '80',  N'공구강'),
    ('P2401', 'IT-1002', N'하형 다이',     '20', 'SKD11', '100', N'공구강'),
    ('P2402', 'IT-2001', N'메인 프레임',   '30', 'SS400', '12',  N'일반구조용강'),
    ('P2402', 'IT-2002', N'서포트 브라켓', '10', 'SS400', '6',   N'일반구조용강'),
    ('P2310', 'IT-0901', N'고정 지그',     '20', 'S45C',  '20',  N'기계구조용강');

insert into pmprc01t values
    ('PR10', N'설계',     '1', 10, 'Y'),
    ('PR20', N'황삭가공', '2', 20, 'Y'),
    ('PR30', N'정삭가공', '2', 30, 'Y'),
    ('PR40', N'조립',     '2', 40, 'Y'),
    ('PR50', N'검사',     '3', 50, 'Y');

insert into pmwrk01t (brncd, pjtcd, itemcd, opercd, prccd, wrkstartdt, wrkenddt, remark, reguser, regpgm) values
    ('S01', 'P2401', 'IT-1001', '20', 'PR10', '20240102', '20240110', N'도면 승인 완료', 'kim', 'm_pmmu100'),
    ('S01', 'P2401', 'IT-1001', '20', 'PR20', '20240115', '',         N'황삭 1차',       'kim', 'm_pmmu100'),
    ('S01', 'P2402', 'IT-2001', '30', 'PR10', '20240201', '20240205', '',               'lee', 'm_pmmu100');

insert into pmwcd01t values
    ('S01', 'm_pmmu200', 'W01', N'금형가공',  1, 'Y'),
    ('S01', 'm_pmmu200', 'W02', N'설비점검',  2, 'Y'),
    ('S01', 'm_pmmu200', 'W03', N'청소/정리', 3, 'Y'),
    ('S01', 'm_pmmu200', 'W04', N'교육',      4, 'Y');

insert into pmdia01t (worker, workdt, workgbn, workkind, brncd, worktime, iteminfo, opercd, workcd, workcontent, remark, suggestion, specialty, reguser) values
    ('1001', '20240115', '1', '1', 'S01', 8, N'상형 다이', '20', 'W01', N'상형 다이 황삭', '', '', '', 'kim');
